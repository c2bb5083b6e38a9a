/*
 * Shows the safe-mode warning layout and, when the log view is tapped, places a CrashLogFragment
 * in the container, reusing an existing instance if one is present.
 */
package com.elvono.navigator.utils.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elvono.navigator.R;

public class DebugSafeModeTipActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_mode_warning);

        findViewById(R.id.log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup by the class-name tag lets repeated taps reuse the fragment already
                // shown.
                Fragment fragment =getSupportFragmentManager().findFragmentByTag(CrashLogFragment.class.getName());
                if (fragment == null)
                    fragment = new CrashLogFragment();
                // replace clears whatever is in the container, and the tag set here is what the
                // lookup above finds next time.
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        fragment, CrashLogFragment.class.getName()).commit();
            }
        });
    }


}
