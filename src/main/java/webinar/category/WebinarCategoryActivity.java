package webinar.category;

import androidx.appcompat.app.AppCompatActivity;

/** The webinars screen, opened from the drawer. */
public class WebinarCategoryActivity extends AppCompatActivity {
}
