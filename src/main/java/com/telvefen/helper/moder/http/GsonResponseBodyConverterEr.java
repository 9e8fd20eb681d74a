/*
 * Retrofit converter that reads the whole response body as text, checks its "state" field, and
 * only then hands the same text to a Gson TypeAdapter to build the result. A "login" state opens
 * the login screen but still returns the parsed body, while "error" and "exception" states end the
 * call with a CustomException carrying the server's content text.
 */
package com.telvefen.helper.moder.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.telvefen.helper.app.App;
import com.telvefen.helper.ui.login.LoginCodeActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverterEr<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverterEr(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {


            }

        }
    };

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject jsonObject = null;
        ByteArrayInputStream tInputStringStream = null;
        try {
            // The body stream can be read only once, so the text is kept and re-wrapped below for
            // Gson.
            String json = value.string();
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not a JSON object, such as an array or empty text, fails here
                // before any state check.
                throw new IOException("Response body is not a JSON object", e);
            }
            MediaType mediaType = value.contentType();
            // Uses the charset named in the Content-Type header, falling back to UTF-8 when the
            // header or its charset is missing.
            Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : Charsets.UTF_8;
            // getBytes(charset) encodes with the same charset the reader below decodes with.
            InputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            // optString gives an empty string when "state" is absent, so such responses skip every
            // branch and go straight to the adapter.
            String state = jsonObject.optString("state");

            if ("login".equals(state)) {
                // 登录失效，跳转到登录页
                Intent intent = new Intent(App.getInstance().getApplication(), LoginCodeActivity.class);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().getApplication().startActivity(intent);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            if ("error".equals(state)) {
                String content = jsonObject.optString("content");
                // Error states map to code -1 and exception states to -2 below; a missing
                // "content" yields an empty message.
                throw new CustomException(-1, content);
            }
            if ("exception".equals(state)) {
                String content = jsonObject.optString("content");
                throw new CustomException(-2, content);
            }
            return adapter.read(jsonReader);
        } finally {
            // Runs on every path, including a thrown CustomException, so the response body is
            // released either way.
            value.close();
            if (tInputStringStream != null) {
                tInputStringStream.close();
            }
        }
    }
}
