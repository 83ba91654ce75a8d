package mb.tianxundai.com.toptoken.android.rock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.rock.entity.TeamMemberEntry;

/**
 * The logged-in user's own team: the same summary and direct member list as
 * AloneTeamManageActivity, where tapping a member opens that member's team.
 */
public class TeamManageActivity extends AloneTeamManageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AloneTeamManageActivity reads the user and title from these extras.
        getIntent().putExtra("userId", UserHelper.getUserId2());
        getIntent().putExtra("name", getString(R.string.mvp_team_manage));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        ((ListView) findViewById(R.id.listView)).setOnItemClickListener((parent, view, position, id) -> {
            TeamMemberEntry member = teamList.get(position);
            Intent intent = new Intent(this, AloneTeamManageActivity.class);
            intent.putExtra("name", member.name);
            intent.putExtra("userId", member.userId);
            startActivity(intent);
        });
    }
}
