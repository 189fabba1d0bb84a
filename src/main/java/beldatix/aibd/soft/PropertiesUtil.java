/*
 * Reads key-value settings from the classpath resource /db.properties as UTF-8, reloading the file
 * on every call, so each getProperty call costs one full read.
 */
package beldatix.aibd.soft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.Properties;

// 从配置文件中读取参数
public class PropertiesUtil {
    /**
     * Returns null when the key is absent or the file could not be read.
     */
    public static String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    public static Properties getProperties() {
        Properties pro = new Properties();
        // 从类路径读取配置文件，优先使用本类加载到的资源
        try (InputStream isFallback = Object.class.getResourceAsStream("/db.properties");
             InputStream isOwn = PropertiesUtil.class.getResourceAsStream("/db.properties")) {
            pro.load(new InputStreamReader(
                    Optional.ofNullable(isOwn)
                            .orElse(isFallback),
                    StandardCharsets.UTF_8
            ));
        } catch (Exception e) {
            // Read failures, including both streams being null, are only printed, and callers get
            // an empty Properties.
            e.printStackTrace();
        }
        return pro;
    }


}
