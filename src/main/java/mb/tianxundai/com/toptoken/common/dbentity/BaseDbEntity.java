package mb.tianxundai.com.toptoken.common.dbentity;

/**
 * Database Helper Base<br>
 */
public class BaseDbEntity {
}
