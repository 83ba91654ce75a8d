/*
 * Checked exception for network failures, with a fixed default message.
 */
package mb.tianxundai.com.toptoken.exceptions;

public class NetworkErrorException extends Exception{
	public NetworkErrorException() {
		super("网络异常");
    }
	
	public NetworkErrorException(String message) {
		super(message);
	} 
}
