package app.billing;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that work on the shared image (ActivityBase).
 */
public class BaseFilterActivity extends AppCompatActivity {
}
