/*
 * Provides the smallest BaseActivity and BaseFragment subclasses that can be started, plus
 * installConfig. installConfig registers a Config with fixed answers: environment flag 0, "test"
 * as SPID and app name, debug off, no activity counted as root, and null for the log directory,
 * context, server URL and both converters. Tests call installConfig before building HostActivity,
 * so framework code that reads ConfigProvider finds an instance.
 */
package com.jd.framework;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.fragment.BaseFragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A bare BaseActivity showing a bare BaseFragment, and the Config the framework's log reads, for
 * tests of framework classes that need a screen.
 */
public class FrameworkTestHost {

    /**
     * init does nothing, so the activity adds no content of its own; tests put a fragment in
     * through showFragment.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void init() {
        }
    }

    public static class HostFragment extends BaseFragment {
        @Override
        protected int getLayoutId() {
            // Borrows the framework's base activity layout as the fragment's view; tests cast that
            // view to a ViewGroup and add their own views to it.
            return R.layout.jdframework_base_activity;
        }

        @Override
        protected void initInternal(View view, Bundle savedInstanceState) {
        }
    }

    public static void installConfig() {
        // Each call registers a new anonymous Config; the tests call this from setUp, so each test
        // installs its own.
        ConfigProvider.setConfigInstance(new Config() {
            @Override
            public int getApiEnvironmentFlag() {
                return 0;
            }

            @Override
            public String getSPID() {
                return "test";
            }

            @Override
            public String getAppName() {
                return "test";
            }

            @Override
            public String getLogToFileCacheDir() {
                return null;
            }

            @Override
            public Context getApplicationContext() {
                return null;
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean isRootActivity(String className) {
                return false;
            }

            @Override
            public String getNetworkBaseServerUrl() {
                return null;
            }

            @Override
            public Converter<?, RequestBody> getNetWorkRequestBodyConverter(Gson gson, Type type, Annotation[] parameterAnnotations) {
                return null;
            }

            @Override
            public Converter<ResponseBody, ?> getNetWorkResponseBodyConverter(Gson gson, Type type, Annotation[] parameterAnnotations) {
                return null;
            }
        });
    }
}
