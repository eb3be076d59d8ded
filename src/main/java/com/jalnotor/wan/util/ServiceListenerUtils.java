/*
 * A single shared instance wires two listeners onto the given ImageView: a touch listener that
 * tells a drag from a tap, and a click listener that builds the chat intent. A tap reaches the
 * click listener only through performClick on release, so both listeners have to stay installed
 * together. The container's current size bounds the drag and decides which side the button settles
 * on.
 */
package com.jalnotor.wan.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.UserManager;

import java.util.HashMap;

/**
 * The floating customer-service button: it can be dragged anywhere inside its container, settles
 * against the nearer side edge when let go, and a tap opens the online chat with the signed-in
 * user's name and avatar.
 */
public class ServiceListenerUtils {
    private static final ServiceListenerUtils INSTANCE = new ServiceListenerUtils();

    private ServiceListenerUtils() {
    }

    public static ServiceListenerUtils getInstance() {
        return INSTANCE;
    }

    public void initListener(final Activity activity, final ImageView kefu, final View container) {
        // Movement under this distance, in device-scaled px, still counts as a tap, so a shaky
        // finger does not start a drag.
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        kefu.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: the raw screen coordinates at the press and the view's position
            // at that moment. Raw coordinates are used because the view itself moves under the
            // finger, which would skew view-relative ones.
            private float downRawX, downRawY, startX, startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = v.getX();
                        startY = v.getY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Once the finger strays past the slop, the gesture stays a drag until
                        // release. For example, with a slop of 8, a move of (6, 6) has length
                        // about 8.5 and starts dragging.
                        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                            dragging = true;
                        }
                        if (dragging) {
                            // The offset is added to the start position, not the last one, and
                            // each axis is clamped to the range 0 to the container size minus the
                            // view size.
                            v.setX(clamp(startX + dx, container.getWidth() - v.getWidth()));
                            v.setY(clamp(startY + dy, container.getHeight() - v.getHeight()));
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            // Compares the view's centre with the container's centre. For example,
                            // a container 1080 wide and a view 120 wide at x 400 give a centre of
                            // 460 < 540, so it slides to 0; past the middle it slides to 960.
                            boolean toLeft = v.getX() + v.getWidth() / 2f < container.getWidth() / 2f;
                            v.animate().x(toLeft ? 0 : container.getWidth() - v.getWidth()).setDuration(200).start();
                        } else {
                            // Without a drag, the release becomes a click, which runs the listener
                            // set below.
                            v.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }
                return false;
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> clientInfo = new HashMap<>();
                UserBean user = UserManager.sharedInstance(activity).getCurrentLoginUser();
                // Name and avatar are sent only when both are non-empty; otherwise the chat opens
                // with an empty client map.
                if (user != null && !TextUtils.isEmpty(user.getNickname()) && !TextUtils.isEmpty(user.getHeadImg())) {
                    clientInfo.put("name", user.getNickname());
                    clientInfo.put("avatar", user.getHeadImg());
                }
                activity.startActivity(new MQIntentBuilder(activity).setClientInfo(clientInfo).build());
            }
        });
    }

    private static float clamp(float value, float max) {
        // The inner max keeps the upper bound at 0 when the view is larger than the container, so
        // the result always lies in 0 to max(0, max).
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
