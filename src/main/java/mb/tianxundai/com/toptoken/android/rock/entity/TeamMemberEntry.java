package mb.tianxundai.com.toptoken.android.rock.entity;

/**
 * One team member row, read back through the public fields. The team list shows a direct
 * member's nick name, active count and machine count in its name, time and state columns.
 */
public class TeamMemberEntry {
    public String userName, totalPrincipal, unreleasedMine, userId;
    public String name, time, state;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTotalPrincipal(String totalPrincipal) {
        this.totalPrincipal = totalPrincipal;
    }

    public void setUnreleasedMine(String unreleasedMine) {
        this.unreleasedMine = unreleasedMine;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.name = nickName;
    }

    public void setActiveNum(String activeNum) {
        this.time = activeNum;
    }

    public void setSmallMachineNum(String smallMachineNum) {
        this.state = smallMachineNum;
    }
}
