package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import androidx.appcompat.app.AppCompatActivity;

/** The forum, opened from the home forum button. */
public class Act_Forum extends AppCompatActivity {
}
