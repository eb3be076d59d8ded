package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int cardBackgroundColor = 2130903167;

        public static final int cardCornerRadius = 2130903168;

        public static final int cardElevation = 2130903169;

        public static final int cardMaxElevation = 2130903171;

        public static final int cardPreventCornerOverlap = 2130903172;

        public static final int cardUseCompatPadding = 2130903173;

        public static final int cardViewStyle = 2130903174;

        public static final int contentPadding = 2130903258;

        public static final int contentPaddingBottom = 2130903259;

        public static final int contentPaddingLeft = 2130903260;

        public static final int contentPaddingRight = 2130903261;

        public static final int contentPaddingTop = 2130903262;
    }

    public static final class color {

        private color() {
        }

        public static final int cardview_dark_background = 2131034220;

        public static final int cardview_light_background = 2131034221;

        public static final int cardview_shadow_end_color = 2131034222;

        public static final int cardview_shadow_start_color = 2131034223;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int cardview_compat_inset_shadow = 2131099733;

        public static final int cardview_default_elevation = 2131099734;

        public static final int cardview_default_radius = 2131099735;
    }

    public static final class style {

        private style() {
        }

        public static final int Base_CardView = 2131820560;

        public static final int CardView = 2131820773;

        public static final int CardView_Dark = 2131820774;

        public static final int CardView_Light = 2131820775;
    }

    public static final class styleable {

        private styleable() {
        }

        /**
         * Attributes that can be used with a CardView.
         * 
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CardView_android_minWidth androidminWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_android_minHeight androidminHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td></td></tr>
         * </table>
         * @see #CardView_android_minWidth
         * @see #CardView_android_minHeight
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = { 16843071, 16843072, 2130903167, 2130903168, 2130903169, 2130903171, 2130903172, 2130903173, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262 };

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_android_minHeight = 1;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_android_minWidth = 0;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardBackgroundColor = 2;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardCornerRadius = 3;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardElevation = 4;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardMaxElevation = 5;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_cardUseCompatPadding = 7;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_contentPadding = 8;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_contentPaddingBottom = 9;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_contentPaddingLeft = 10;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_contentPaddingRight = 11;

        /**
         * <p>This symbol is the offset where the {@link com.jalnotor.wan.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         * 
         */
        public static final int CardView_contentPaddingTop = 12;
    }
}
