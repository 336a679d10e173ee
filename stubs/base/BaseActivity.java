package base;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in alias: the screens' base class is AppCompat's activity under a made-up name. */
public class BaseActivity extends AppCompatActivity {
}
