/*
 * Stand-in for the RxPermissions library (not served by any registry reachable here), written from this
 * app's calls: only the members the app uses.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

/**
 * Asks the activity for runtime permissions and emits the answers. Permissions the app already holds
 * (checkSelfPermission) are answered at once as granted; the others are requested from Android through
 * a headless fragment of the activity (the app's activities are all FragmentActivities) and answered
 * when Android reports the user's choice to it.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits one Boolean: true when every given permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per given permission, in the given order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                RxPermissionsFragment fragment = null;
                for (String name : permissions) {
                    if (isGranted(name)) {
                        answers.add(Observable.just(new Permission(name, true, false)));
                    } else {
                        if (fragment == null) {
                            fragment = fragment();
                        }
                        answers.add(fragment.subjectFor(name));
                        toAsk.add(name);
                    }
                }
                if (!toAsk.isEmpty()) {
                    fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
                }
                return Observable.concat(answers);
            }
        });
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives Android's answer to the permission request. */
    public static class RxPermissionsFragment extends Fragment {
        private final Map<String, ReplaySubject<Permission>> mSubjects = new HashMap<>();

        public RxPermissionsFragment() {
            setRetainInstance(true);
        }

        ReplaySubject<Permission> subjectFor(String permission) {
            ReplaySubject<Permission> subject = mSubjects.get(permission);
            if (subject == null) {
                subject = ReplaySubject.create();
                mSubjects.put(permission, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = mSubjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
