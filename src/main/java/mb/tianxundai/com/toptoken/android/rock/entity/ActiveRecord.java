/*
 * Data holder for one activation record, with public fields for user, machine, order, asset
 * amounts, type, status and remark, plus a count. Every field has a setter and four have getters.
 * The fields are public, so they can also be read directly.
 */
package mb.tianxundai.com.toptoken.android.rock.entity;

/**
 * 激活记录实体
 */

public class ActiveRecord {
    /**
     * num is the only numeric field; all the others, amounts included, are held as strings.
     */
    public int num;
    public String userId, machineName, orderId, balanceAssets, activeAssets, machineType, status, activeMachine, remark;

    public void setActiveAssets(String activeAssets) {
        this.activeAssets = activeAssets;
    }

    public String getActiveAssets() {
        return activeAssets;
    }

    public void setActiveMachine(String activeMachine) {
        this.activeMachine = activeMachine;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBalanceAssets(String balanceAssets) {
        this.balanceAssets = balanceAssets;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBalanceAssets() {
        return balanceAssets;
    }

    public String getMachineType() {
        return machineType;
    }
}
