/*
 * Turns an uploaded archive of AES-encrypted XML files into a downloadable zip of Excel workbooks,
 * and checks a user's jymm-style password. decryptXml saves the upload under the egov.conf
 * directory and has FileUtil extract it. It then reads each extracted file, decrypts it with
 * AESUtil and binds it to GbCxxxList via JAXB. Each bound result is written as an .xlsx entry into
 * a ZipOutputStream on the response. Temporary files are removed on every path, and an operational
 * log entry is written afterwards. checkpassword hashes the submitted password with the same
 * null-salt MD5 encoder and queries QxpzMapper together with the current user's name.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;
import cn.syvatec.realestate.supervise.cadre.model.GbCxfhxx;
import cn.syvatec.realestate.supervise.cadre.model.GbCxxxList;
import cn.syvatec.realestate.supervise.cadre.utils.ExportExcelUtils;
import cn.syvatec.realestate.supervise.cadre.utils.FileUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.utils.JaxbUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.encoding.Md5PasswordEncoder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@RequestMapping("zxjm")
@Controller
public class ZxjmxmlController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(ZxjmxmlController.class);

	@Autowired
	QxpzMapper qxpzMapper;

	@RequestMapping("")
	public String init(Model model) {
		String url = AppConfig.getProperty("cadre.url");
		model.addAttribute("cadreUrl", url);
		return "/rlrw/jmxml";
	}

	@RequestMapping("decryptXml")
	@ResponseBody
	public void decryptXml(HttpServletRequest request, HttpServletResponse response) {
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile("theFile");
		String zipFileName = file.getOriginalFilename();
		// The download name keeps only the text before the first dot, so "a.b.zip" becomes "a"
		// before the suffix is added.
		if (zipFileName.indexOf('.') >= 0) {
			zipFileName = zipFileName.substring(0, zipFileName.indexOf('.'));
		}
		zipFileName = zipFileName + "_已解密";
		try {
			// The UTF-8 bytes are reinterpreted as ISO-8859-1 so the header carries the raw UTF-8
			// bytes of the name.
			zipFileName = new String(zipFileName.getBytes("UTF-8"), "ISO8859-1");
		} catch (UnsupportedEncodingException e) {
			logger.error("打包文件名异常:{}", e);
		}
		OutputStream fOut = null;
		ZipOutputStream zos = null;

		//添加到response，使浏览器弹出保存对话框
		response.reset();
		response.setContentType("application/zip");
		response.setCharacterEncoding("utf-8");
		response.setHeader("content-disposition", "attachment;filename=" + zipFileName + ".zip");
		response.setHeader("Location", zipFileName + ".zip");
		AESUtil aesUtil = new AESUtil();
		// Some clients send a full client-side path, and baseName strips it down to the last
		// segment.
		String fileName = baseName(file.getOriginalFilename());
		String egovConf = AppConfig.getProperty("egov.conf");
		// hzm is the text after the last dot, or the whole name if there is none. Only "rar"
		// selects the rar folder; every other value uses zip.
		String hzm = fileName.substring(fileName.lastIndexOf('.') + 1);
		String fileTypePath;
		if (hzm.equals("rar")) {
			fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "rar" + File.separatorChar;
		} else {
			fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "zip" + File.separatorChar;
		}

		// Everything up to and including the first '/' is dropped, so "/opt/conf/cadre/zip/"
		// becomes "opt/conf/cadre/zip/". A path with no '/' is unchanged, because indexOf returns
		// -1.
		fileTypePath = fileTypePath.substring(fileTypePath.indexOf('/') + 1);
		// The random UUID prefix keeps two uploads with the same name from sharing a file or
		// extraction folder. Runs of spaces are also removed from the stored name.
		String uniqueName = UUID.randomUUID().toString() + "_";
		String filePath = fileTypePath + uniqueName + fileName.replaceAll(" +", "");
		if (!new File(fileTypePath).exists()) {
			new File(fileTypePath).mkdirs();
		}

		File newFile = new File(filePath);
		String extractDir = null;
		try {
			// The zip stream wraps the response body, so each workbook entry is sent as it is
			// produced rather than after the whole archive is built.
			fOut = response.getOutputStream();
			zos = new ZipOutputStream(fOut);
			file.transferTo(newFile);
			String[] splitStr = fileName.split("\\.");
			// The extraction folder is named from the text before the first dot of the uploaded
			// name.
			extractDir = fileTypePath + uniqueName + splitStr[0];
			Map<String, String> xmlMap = FileUtil.analyzeFile(filePath, extractDir + File.separatorChar, hzm);
			for (Map.Entry<String, String> entry : xmlMap.entrySet()) {
				// Each map value is read as a file path, and the whole file is loaded into memory
				// before UTF-8 decoding and decryption.
				byte[] bytes = InputStream2ByteArray(entry.getValue());
				String xml = new String(bytes, "UTF-8");
				String str = aesUtil.decryptXML(xml);
				GbCxxxList gbCxxxList = JaxbUtil.converyToJavaBean(str, GbCxxxList.class);
				List<GbCxfhxx> gbCxxxes = gbCxxxList.getGbCxfhxxList();
				// The entry name is the map key up to its first dot plus ".xlsx", so "a.xml"
				// becomes "a.xlsx".
				zos.putNextEntry(new ZipEntry(entry.getKey().substring(0, entry.getKey().indexOf('.')) + ".xlsx"));
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The workbook is written to a buffer first and then copied into the open zip
				// entry.
				ExportExcelUtils.exportExcelAll(gbCxxxes).write(bos);
				bos.writeTo(zos);
				zos.closeEntry();
				bos.close();
			}
			// Closing the zip stream writes the archive trailer, which the client needs to read
			// the download.
			zos.close();
			fOut.close();
			//删除文件
			FileUtil.delAllFile(extractDir);
			File myFilePath = new File(extractDir);
			myFilePath.delete();
			newFile.delete();
		} catch (IOException e) {
			logger.error("解析文件异常,异常信息:{}", e.getMessage());
			newFile.delete();
		} catch (Exception ex) {
			logger.error("解析文件异常!:{}", ex.getMessage());
			newFile.delete();
		} finally {
			// The finally block removes the extraction folder and closes the zip stream on every
			// path, including success, where both were already handled.
			if (extractDir != null) {
				FileUtil.delFolder(extractDir);
			}
			if (zos != null) {
				try {
					zos.close();
				} catch (IOException e) {
					logger.error("关闭压缩流异常:{}", e.getMessage());
				}
			}
		}
		// The log call runs whether or not the conversion succeeded, because all exceptions are
		// caught above.
		OperationalLogUtil.log(request, "2", "在线解密", "干部查询");
	}

	private static String baseName(String name) {
		// Both '/' and '\\' count as separators, so "C:\\dir\\a.zip" yields "a.zip".
		int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return idx >= 0 ? name.substring(idx + 1) : name;
	}

	private byte[] InputStream2ByteArray(String filePath) throws IOException {

		// The stream is closed in finally, so the file handle is released even when reading fails.
		InputStream in = new FileInputStream(filePath);
		byte[] data;
		try {
			data = toByteArray(in);
		} finally {
			in.close();
		}

		return data;
	}

	private byte[] toByteArray(InputStream in) throws IOException {

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n = 0;
		// The loop reads 4096-byte chunks until read returns -1 and copies only the n bytes
		// actually read each time.
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private Md5PasswordEncoder md5PasswordEncoder = new Md5PasswordEncoder();

	@RequestMapping("checkpassword")
	@ResponseBody
	public Object checkpassword(HttpServletRequest request, String yhmm) {
		Map<String, String> resMap = new HashMap<>();
		// A blank yhmm fails without any lookup. Otherwise the hash and the logged-in user name
		// must both match a stored GbQxpz to return "success".
		if (StringUtils.isNotBlank(yhmm)) {
			UserAuthDTO userAuthDTO = getCurrentUser(request);
			String username = userAuthDTO.getXtUser().getUserName();
			String password = md5PasswordEncoder.encodePassword(yhmm, null);
			GbQxpz gbQxpz = qxpzMapper.getQxpzByYhmm(password, username);
			if (null == gbQxpz) {
				resMap.put("msg", "fail");
			} else {
				resMap.put("msg", "success");
			}
		} else {
			resMap.put("msg", "fail");
		}

		return resMap;
	}

}
