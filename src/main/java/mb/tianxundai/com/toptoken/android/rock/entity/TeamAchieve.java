/*
 * Data holder for one team's achievement figures, with every value, counts included, stored as a
 * public string field. All six fields have setters; every field except groupMachineNum also has a
 * getter.
 */
package mb.tianxundai.com.toptoken.android.rock.entity;

public class TeamAchieve {
    public String teamId, achieveAmount, groupActiveNum, directActiveNum, groupMachineNum, teamName;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setAchieveAmount(String achieveAmount) {
        this.achieveAmount = achieveAmount;
    }

    public String getAchieveAmount() {
        return achieveAmount;
    }

    public void setGroupActiveNum(String groupActiveNum) {
        this.groupActiveNum = groupActiveNum;
    }

    public String getGroupActiveNum() {
        return groupActiveNum;
    }

    public void setDirectActiveNum(String directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public String getDirectActiveNum() {
        return directActiveNum;
    }

    /**
     * groupMachineNum has no getter and is read only through its public field.
     */
    public void setGroupMachineNum(String groupMachineNum) {
        this.groupMachineNum = groupMachineNum;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
