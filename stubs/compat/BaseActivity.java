package compat;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in alias: the camera screen's base class is AppCompat's activity under a made-up name. */
public class BaseActivity extends AppCompatActivity {
}
