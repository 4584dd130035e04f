package garvidor.companyapp.training.Component;

import androidx.appcompat.app.AppCompatActivity;

/** The activity the app's screens build on. */
public class BaseActivity extends AppCompatActivity {
}
