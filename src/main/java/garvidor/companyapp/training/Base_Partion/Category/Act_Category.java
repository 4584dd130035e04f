package garvidor.companyapp.training.Base_Partion.Category;

import androidx.appcompat.app.AppCompatActivity;

/** The list of categories, opened from the drawer and the category section's "more" link. */
public class Act_Category extends AppCompatActivity {
}
