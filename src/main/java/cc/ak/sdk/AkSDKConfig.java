/*
 * A lazily created singleton loads aksdk.properties from the classpath root once; getConfig reads
 * it and setConfig changes only the copy in memory.
 */
package cc.ak.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings in aksdk.properties.
 */
public class AkSDKConfig {

	private static AkSDKConfig instance;

	/**
	 * The test compares these with the uid and account the game receives after a login.
	 */
	public static String sUid;
	public static String sAccount;

	/**
	 * These are copied once at class initialization, so later setConfig calls don't reach these
	 * four.
	 */
	public static final String AK_URL = getInstance().getConfig("AK_URL");
	public static final String AK_CTYPE = getInstance().getConfig("AK_CTYPE");
	public static final String AK_GID = getInstance().getConfig("AK_GID");
	public static final String AK_CID = getInstance().getConfig("AK_CID");

	private final Properties mConfig = new Properties();

	private AkSDKConfig() {
		try (InputStream in = AkSDKConfig.class.getResourceAsStream("/aksdk.properties")) {
			mConfig.load(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static AkSDKConfig getInstance() {
		if (instance == null) {
			instance = new AkSDKConfig();
		}
		return instance;
	}

	public String getConfig(String key) {
		return mConfig.getProperty(key);
	}

	public void setConfig(String key, String value) {
		mConfig.setProperty(key, value);
	}
}
