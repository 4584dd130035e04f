/*
 * Opens a single story full screen and records that it was watched. The watched flag in
 * ClsSharedPreference is how the home tab learns to reload.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Shows the story at "pos" of "stories", marks it watched in DbAdapter and tells the home tab
 * (set_Story_watch) to re-read the unwatched stories when it resumes.
 */
public class Act_Story extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        ImageView ivStory = findViewById(R.id.iv_story);
        TextView tvTitle = findViewById(R.id.tv_title);

        // The list and index come from the caller. A missing "pos" falls back to 0, the first
        // story.
        List<Obj_Story> stories = getIntent().getParcelableArrayListExtra("stories");
        int pos = getIntent().getIntExtra("pos", 0);
        Obj_Story story = stories.get(pos);

        // the same name as the tapped cover, so the shared-element transition connects
        ViewCompat.setTransitionName(ivStory, story.getUuid());
        Glide.with(this).load(story.getFilePath()).placeholder(R.drawable.ic_placholder_large).into(ivStory);
        tvTitle.setText(story.getTitle());

        // The adapter is opened, updated and closed right away, so no database handle outlives
        // onCreate.
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        dbAdapter.UPDATE_Story_watch(story.getUuid());
        dbAdapter.close();
        // Set after the database update, so a reload triggered by the flag already sees this story
        // as watched.
        new ClsSharedPreference(this).set_Story_watch(true);
    }
}
