/*
 * Every public call ends in get, with an endpoint name and the Gson type to parse: a model class
 * or a List type from listOf. get builds the URL on the caller's thread, then fetches and parses
 * on a new thread for each request. The result is posted to the main looper, so callbacks may
 * touch views. One shared instance holds the Handler and the Gson. No reply is cached, and
 * concurrent calls run independently, with no ordering between their callbacks.
 */
package com.yd.bdy.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yd.bdy.model.CaseModel;
import com.yd.bdy.model.ClassifyModel;
import com.yd.bdy.model.DayIntroModel;
import com.yd.bdy.model.HomeModel;
import com.yd.bdy.model.MyErrorsModel;
import com.yd.bdy.model.MyGradeModel;
import com.yd.bdy.model.RankModel;
import com.yd.bdy.model.TestHistoryModel;
import com.yd.bdy.model.TestIntroModel;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The app's server API: GET Global.HOST + "api/name" with the stored token and the call's
 * arguments. A reply with code 1 goes to Success with its data parsed, any other reply or a failed
 * connection to Failure; both on the main thread.
 */
public class APIManager {
    /**
     * Created when the class loads; getInstance returns this one object every time.
     */
    private static final APIManager INSTANCE = new APIManager();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread started
     * the request.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface APIManagerInterface {
        /**
         * T is whatever get parsed the data field into. Failure receives the raw reply, or a code
         * -1 object built from the exception.
         */
        interface common_object<T> {
            void Success(Context context, T model);

            void Failure(Context context, JSONObject response);
        }

        /**
         * A list callback is an object callback whose model is a List, which lets get treat both
         * kinds alike.
         */
        interface common_list<T> extends common_object<List<T>> {
        }
    }

    public static APIManager getInstance() {
        return INSTANCE;
    }

    public void getDayIntro(Context context, APIManagerInterface.common_object<DayIntroModel> callback) {
        get(context, "day_intro", DayIntroModel.class, callback);
    }

    public void getGradeList(Context context, String page, APIManagerInterface.common_list<TestHistoryModel> callback) {
        get(context, "grade_list", listOf(TestHistoryModel.class), callback, "page", page);
    }

    public void getMyGrade(Context context, APIManagerInterface.common_object<MyGradeModel> callback) {
        get(context, "my_grade", MyGradeModel.class, callback);
    }

    public void getMyErrors(Context context, APIManagerInterface.common_object<MyErrorsModel> callback) {
        get(context, "my_errors", MyErrorsModel.class, callback);
    }

    public void getMyRank(Context context, String pid, APIManagerInterface.common_object<RankModel> callback) {
        get(context, "my_rank", RankModel.class, callback, "pid", pid);
    }

    public void getTestIntro(Context context, String tid, APIManagerInterface.common_object<TestIntroModel> callback) {
        get(context, "test_intro", TestIntroModel.class, callback, "tid", tid);
    }

    public void getHome(Context context, APIManagerInterface.common_object<HomeModel> callback) {
        get(context, "home", HomeModel.class, callback);
    }

    public void getMessageIsRead(Context context, String type, APIManagerInterface.common_object<String> callback) {
        get(context, "message_is_read", String.class, callback, "type", type);
    }

    /**
     * limit and page are sent as strings; limit 20 and page 1 add limit=20&page=1 after the token.
     */
    public void getCaseList(Context context, String limit, String page, APIManagerInterface.common_list<CaseModel> callback) {
        get(context, "case_list", listOf(CaseModel.class), callback, "limit", limit, "page", page);
    }

    public void getClassifyList(Context context, APIManagerInterface.common_list<ClassifyModel> callback) {
        get(context, "classify_list", listOf(ClassifyModel.class), callback);
    }

    /**
     * Builds a List-of-item type at runtime, because a raw List type would make Gson produce maps
     * instead of the item class.
     */
    private static Type listOf(Class<?> item) {
        return TypeToken.getParameterized(List.class, item).getType();
    }

    /** args are the query's names and values in turn. */
    private <T> void get(Context context, String name, Type type,
                         APIManagerInterface.common_object<T> callback, String... args) {
        // The token is read on every call, so a token stored later applies to the next request;
        // with none stored it is sent as an empty value.
        Uri.Builder url = Uri.parse(Global.HOST + "api/" + name).buildUpon()
                .appendQueryParameter("token", PrefsUtil.getString(context, "token"));
        // args must come in name–value pairs; a lone trailing name makes args[i + 1] go out of
        // range.
        for (int i = 0; i < args.length; i += 2) {
            url.appendQueryParameter(args[i], args[i + 1]);
        }
        // Each request runs on its own thread, since Android does not allow network I/O on the
        // main thread.
        new Thread(() -> {
            JSONObject reply;
            T model = null;
            try (InputStream in = new URL(url.toString()).openStream()) {
                // The \A delimiter makes Scanner return the whole body as one token. An empty body
                // makes next throw, and the catch below turns that into a failure.
                reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                // Only a code 1 reply has its data parsed; any other code keeps the reply for
                // Failure, with model left null.
                if (reply.optInt("code") == 1) {
                    // If a code 1 reply has no data field, get throws here, and the catch replaces
                    // the reply with a code -1 failure.
                    model = gson.fromJson(reply.get("data").toString(), type);
                }
            } catch (Exception e) {
                // A bad URL, a network error, a non-JSON body or a parse error all become a reply
                // with code -1 and the exception text as msg. Failure therefore always receives
                // the same shape.
                Map<String, Object> error = new HashMap<>();
                error.put("code", -1);
                error.put("msg", String.valueOf(e));
                reply = new JSONObject(error);
            }
            // Copied into effectively final locals because the lambda below cannot capture the
            // reassigned model and reply.
            T result = model;
            JSONObject response = reply;
            main.post(() -> {
                // Decided again from the response rather than from the model. A code 1 reply whose
                // data parsed to null still goes to Success, with null.
                if (response.optInt("code") == 1) {
                    callback.Success(context, result);
                } else {
                    callback.Failure(context, response);
                }
            });
        }).start();
    }
}
