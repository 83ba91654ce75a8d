/*
 * Empty class in the storage package with no members.
 */
package mb.tianxundai.com.toptoken.common.storage;

public class StorageHolder {

}
