/*
 * Fills "${NAME}" placeholders in a template from a map, and builds such a map from a
 * "key=value;key=value" string. handleParam upper-cases keys and replaceMbxxFromMap upper-cases
 * placeholder names, so the two match regardless of the case used in either input.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class StringRepUtil {

	private static final String START_SIGN = "${";
	private static final String END_SIGN = "}";
	private static final String START_ARRAY_SIGN = "[";
	private static final String END_ARRAY_SIGN = "]";
	private static final String STRING_SPLIT = ";";
	private static final String PARAM_SPLIT = "=";

	/**
	 * 替换语句
	 * @param mbxx
	 * @param parMap
	 * @return
	 */
	public static String replaceMbxxFromMap(String mbxx, Map<String, Object> parMap) {

		// A null map or a blank template is returned unchanged.
		if (null != parMap && StringUtils.isNotBlank(mbxx)) {
			StringBuilder buf = new StringBuilder(mbxx);
			int startIndex = buf.indexOf(START_SIGN);
			while (startIndex != -1) {
				int endIndex = buf.indexOf(END_SIGN, startIndex + END_SIGN.length());
				if (endIndex != -1) {
					// Example: template "id=${name}" with the map {"NAME":"7"} gives "id=7".
					String replaceParm = buf.substring(startIndex + START_SIGN.length(), endIndex).toUpperCase();
					int nextIndex = endIndex + END_SIGN.length();
					// Unknown names stay in the text as written, and the scan resumes after their
					// "}".
					if (parMap.containsKey(replaceParm)) {
						String parVal = "";
						// A value that is not a String, such as an Integer or null, replaces the
						// placeholder with an empty string.
						if(parMap.get(replaceParm) instanceof String){
							parVal = (String) parMap.get(replaceParm);
						}
						if (parVal != null) {
							buf.replace(startIndex, endIndex + END_SIGN.length(), parVal);
							// Scanning continues after the inserted text, so a "${" inside a value
							// is not expanded again.
							nextIndex = startIndex + parVal.length();
						}
						startIndex = buf.indexOf(START_SIGN, nextIndex);
					} else {
						startIndex = buf.indexOf(START_SIGN, nextIndex);
					}
				} else {
					// A "${" with no later "}" ends the scan and stays in the output.
					startIndex = -1;
				}
			}
			return buf.toString();
		} else {
			return mbxx;
		}
	}

	/**
	 * 处理字符串生成查询参数
	 * @param paramAll
	 * @return
	 */
	public static Map<String, Object> handleParam(String paramAll) {
		Map<String, Object> paramDTOMap = new HashMap<String, Object>();
		if (StringUtils.isNotBlank(paramAll)) {
			String[] params = paramAll.split(STRING_SPLIT);
			if (params.length > 0) {
				for (String param : params) {
					String[] maps = param.split(PARAM_SPLIT);
					if (maps.length == 2) {
						String key = maps[0].toUpperCase();
						String value = maps[1];
						// When a value is wrapped in brackets, every "[" and "]" inside it is
						// removed as well, not only the outer pair.
						if (value.startsWith(START_ARRAY_SIGN) && value.endsWith(END_ARRAY_SIGN)) {
							value = value.replace(START_ARRAY_SIGN, "").replace(END_ARRAY_SIGN, "");
						}
						paramDTOMap.put(key, value);
					}
				}
			}
		}
		return paramDTOMap;
	}
}
