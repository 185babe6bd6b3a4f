package app.widget;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's AppCompatActivity, which every screen extends.
 */
public class BaseActivity extends AppCompatActivity {
}
