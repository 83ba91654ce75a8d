/*
 * Relative endpoint paths for the small-node and medium-node features. They cover node info,
 * rules, activation and deposits, deposit records, medium-node investment and redemption, block
 * info and records.
 */
package mb.tianxundai.com.toptoken.android.network.url;

/**
 * Both the small-node and the medium-node paths share the same /Api/samllNode/ prefix, spelled
 * exactly as written.
 */
public class NodeUrl {

    /**
     * 获取小节点币种列表
     */

    public static final String GET_SMALL_NODE_INFO = "/Api/samllNode/smallNodeInfo";

    /**
     * 获取小节点规则
     */

    public static final String GET_SMALL_NODE_RULE = "/Api/samllNode/smallNodeRule";

    /**
     * 激活小节点和投入小节点数量
     */

    public static final String SMALL_NODE_ACTIVATE_AND_ADD = "/Api/samllNode/activationNode";

    /**
     * 获取小节点投入记录
     */

    public static final String GET_SMALL_NODE_RECORD = "/Api/samllNode/smallNodeRecord";

    /**
     * 获取中节点信息
     */

    public static final String GET_MEDIUM_NODE_INFO = "/Api/samllNode/selectInformation";

    /**
     * 中节点投资
     */

    public static final String MEDIUM_NODE_INPUT = "/Api/samllNode/Investment";

    /**
     * 中节点赎回
     */

    public static final String MEDIUM_NODE_REDEEM = "/Api/samllNode/redeem";

    /**
     *  中节点区块
     */

    public static final String GET_MEDIUM_NODE_BLOCK_INFO = "/Api/samllNode/block";

    /**
     *   中节点投资赎回记录
     */

    public static final String GET_MEDIUM_NODE_RECORD = "/Api/samllNode/record";

}
