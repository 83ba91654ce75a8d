/*
 * Data holder for one team member's nickname, user id and activation and machine counts, all
 * stored as strings with public setters.
 */
package mb.tianxundai.com.toptoken.android.rock.entity;

public class TeamMemberRecord {
    public String activeNum, nickName, userId, machineNum;

    public void setMachineNum(String machineNum) {
        this.machineNum = machineNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActiveNum(String activeNum) {
        this.activeNum = activeNum;
    }
}
