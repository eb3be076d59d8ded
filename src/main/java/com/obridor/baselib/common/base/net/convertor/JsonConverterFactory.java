package com.obridor.baselib.common.base.net.convertor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridor.baselib.net.bean.BaseResponseModel;
import com.obridor.baselib.net.bean.BaseResponseStringModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a reply {"code":…,"msg":…,"data":…,"count":…} into a BaseResponseStringModel whose data is a
 * String: an object or list gives its JSON text, a string its value without quotes, a number its
 * text as sent ("12" stays "12"), null or no data gives null. Other response types are left to the
 * next converter; request bodies and @Field values are not converted here.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(type);
        if (raw != BaseResponseStringModel.class && raw != BaseResponseModel.class) {
            return null;
        }
        return new Converter<ResponseBody, BaseResponseStringModel>() {
            @Override
            public BaseResponseStringModel convert(ResponseBody body) throws IOException {
                try {
                    JsonObject obj = JsonParser.parseString(body.string()).getAsJsonObject();
                    BaseResponseStringModel model = new BaseResponseStringModel();
                    String code = text(obj.get("code"));
                    if (code != null) {
                        model.code = code;
                    }
                    model.msg = text(obj.get("msg"));
                    model.count = text(obj.get("count"));
                    model.data = text(obj.get("data"));
                    return model;
                } finally {
                    body.close();
                }
            }
        };
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
