/*
 * Base for file reading: string-keyed localizable and success text maps from a path, an XML pull,
 * and a language field that defaults to english.
 */
package xmc.dao;

import java.util.Map;

public abstract class ReadFileDao {
	// 本地化语言内容
	public String language = "english";
	public abstract Map<String, String> ReadLocalizable(String fliePath);
	public abstract Map<String, String>ReadSuccessData(String fliePath);
	public abstract void PullXml(String xmlpath);
}
