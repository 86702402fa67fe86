/*
 * Produces the print launch reply and the QR code image for a real-estate certificate. zsPrinting
 * builds a small XML document whose single element tells a print client which template to load and
 * which URL to fetch data from; that data URL is built from this server's own address plus
 * PROJECT_PATH, xmid, zslx and "/xml". zsPrintXml returns the XML from BdcZsPrintService, and
 * ewmStream writes a QR code image straight into the servlet response.
 */
package cn.syvatec.realestate.certificate.web.rest;

import cn.syvatec.realestate.certificate.config.PropsConfig;
import cn.syvatec.realestate.certificate.core.service.BdcZsService;
import cn.syvatec.realestate.certificate.service.BdcZsPrintService;
import cn.syvatec.realestate.certificate.util.QRcodeUtils;
import cn.syvatec.realestate.certificate.web.BaseController;
import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.service.rest.certificate.BdcZsPrintRestService;
import cn.syvatec.realestate.common.util.IPPortUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产证书打印服务接口")
public class BdcZsPrintRestController extends BaseController implements BdcZsPrintRestService {

    @Autowired
    PropsConfig propsConfig;
    @Autowired
    BdcZsPrintService bdcZsPrintService;

    @Autowired
    BdcZsService bdcZsService;

    /**
     * Path prefix for the data URL in zsPrinting; ewmStream's mapping begins with the same text.
     */
    private static final String PROJECT_PATH="/realestate-certificate/rest/v1.0/zs/print/";


    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "证书打印")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",required = true, dataType = "string", paramType = "path"),
            @ApiImplicitParam(name = "zslx", value = "证书类型(证书：zs，证明:zm,首次证明单：zmd)",required = true, dataType = "string", paramType = "path")
    })
    public void zsPrinting(@PathVariable(name = "xmid") String xmid,@PathVariable(name = "zslx") String zslx, HttpServletResponse response) throws IOException {
        // Base address of this running server; if it is blank the request fails with
        // MissingArgumentException before anything is written to the response.
        String serverPath = IPPortUtils.serverPath();
        if(StringUtils.isBlank(serverPath)){
         throw new MissingArgumentException("服务地址获取异常！");
        }
        //获取证书打印所需XML
        String zsPrintXmlUrl = serverPath + PROJECT_PATH + URLEncoder.encode(xmid, "UTF-8")+"/" +URLEncoder.encode(zslx, "UTF-8")+ "/xml";
        // The xmid and zslx values are URL-encoded before this, so an xmid of "a/b" becomes
        // "a%2Fb" and stays one path segment of the data URL.
        String fr3Url = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
        // The template is chosen by zslx through PropsConfig; when no template is configured
        // nothing is written, so the client gets an empty 200 reply.
        String templetPath = propsConfig.getTemplatePathOfMapItem(zslx);
        if (StringUtils.isNotBlank(templetPath)) {
            // The descriptor is one attribute value with fields separated by "|"; the boolean is
            // concatenated as the text "true".
            fr3Url += "<frs>"+"<fr url=\"eprt://v2|designMode=false|frURL=" + templetPath
                    + "|dataURL=" + zsPrintXmlUrl + "|updateUrl=http://update.example:80/platform/pluging/update.ini"+ "|hiddeMode="+ true + "\"/>"+"</frs>";
            LOGGER.info(fr3Url);
            // The content type with its charset must be set before getWriter is called, or the
            // writer would not use UTF-8.
            response.setContentType("text/xml;charset=utf-8");
            PrintWriter out = response.getWriter();
            out.write(fr3Url);
            out.flush();
            out.close();
        }
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "获取证书打印XMl")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",required = true, dataType = "string", paramType = "path"),
            @ApiImplicitParam(name = "zslx", value = "证书类型代码",required = true, dataType = "String", paramType = "path")
    })
    public String zsPrintXml(@PathVariable(name = "xmid") String xmid,@PathVariable(name = "zslx") String zslx) {
        // Delegates entirely to BdcZsPrintService; no check is made on xmid or zslx here.
        return  bdcZsPrintService.zsPrintXml(xmid,zslx);
    }


    @GetMapping("/realestate-certificate/rest/v1.0/zs/print/{zsid}/ewm")
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "获取证书二维码")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "zsid", value = "证书ID",required = true, dataType = "String", paramType = "path")
    )
    public void ewmStream(@PathVariable(name = "zsid") String zsid, HttpServletResponse response) {
        // The QR content falls back in steps: a blank zsid gives empty content, a stored
        // certificate with non-blank ewmnr gives that text, and otherwise the zsid itself is
        // encoded.
        String content="";
        if(StringUtils.isNotBlank(zsid)){
            content=zsid;
            BdcZsDO bdcZsDO = bdcZsService.queryBdcZs(zsid);
            if(null != bdcZsDO && StringUtils.isNotBlank(bdcZsDO.getEwmnr())){
                content=bdcZsDO.getEwmnr();
            }
        }
        //设置内容类型
        response.setContentType("image/jpg;charset=utf-8");
        //设置文件头
        response.addHeader("Content-Disposition", "attachment; filename="+"test.jpg");
        // Headers are set above because QRcodeUtils writes the image bytes into this response,
        // after which they can no longer change.
        QRcodeUtils.encoderQRCode(content,null,response);
    }

}
