/*
 * Builds a map-location URL from a unit number (bdcdyh), a type code (bdclx) and an optional zrzh,
 * then redirects the browser to it. The URL is the configured omp.url plus "/map/", then a
 * template name, then a percent-encoded JSON params object that names a layer alias and a where
 * clause on the first 19 characters of bdcdyh. The value of bdclx decides both the layer alias and
 * the field the where clause filters on. The handler always returns null, and it sends no redirect
 * when bdcdyh or bdclx is blank or bdclx matches no branch.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.ZrzFwxxMapper;

import com.gtis.config.AppConfig;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 *  @description 不动产单元定位Controller
 */
@Controller
@RequestMapping("/bdcdyDw")
public class BdcdyDwController  {

    @Autowired
    private ZrzFwxxMapper zrzFwxxMapper;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * @description 根据不动产单元号跳转到地图定位
     */
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView bdcdyDw(Model model, @RequestParam(value = "bdcdyh", required = false) String bdcdyh, @RequestParam(value = "bdclx", required = false) String bdclx,
                                @RequestParam(value = "zrzh", required = false) String zrzh, HttpServletResponse response) {
        // Stays empty unless bdcdyh is non-blank, and is only filled inside the try block.
        String zdzhh = "";
        // Every branch appends onto this one buffer, so each request yields at most one URL.
        StringBuffer ompUrl = new StringBuffer(AppConfig.getProperty("omp.url")).append("/map/");
        if (StringUtils.isNotBlank(bdcdyh)) {
            try {
                // Takes the first 19 characters, so a 28-character unit number yields its
                // 19-character prefix. A shorter bdcdyh throws StringIndexOutOfBoundsException,
                // which the catch below logs, and no redirect is sent.
                zdzhh = bdcdyh.substring(0, 19);

                if (StringUtils.isNotBlank(bdclx)) {
                    // The comparison is case-sensitive: "tdfw" matches no branch and nothing is
                    // sent.
                    if (bdclx.equals("TDFW")) {
                        String fwTpl = AppConfig.getProperty("bdcFw.tpl");
                        // %22 is an encoded double quote, so after this append the URL ends in
                        // params={"type":"layerLocation","params":{"layerAlias":" and is waiting
                        // for the alias.
                        ompUrl.append(fwTpl).append("?action=location&params={%22type%22:%22layerLocation%22,%22params%22:{%22layerAlias%22:%22");
                        String fwAlias = AppConfig.getProperty("bdcFw.layerAlias");
                        ompUrl.append(fwAlias);
                        // %27 is an encoded single quote, so the where text becomes
                        // LSZD='<zdzhh>', or LSZD='' when the prefix is blank.
                        if (StringUtils.isNotBlank(zdzhh)) {
                            ompUrl.append("%22,%22where%22:%22LSZD=%27" + zdzhh + "%27");
                        } else {
                            ompUrl.append("%22,%22where%22:%22LSZD=%27%27");
                        }
                        // A non-blank zrzh narrows the filter with " and ZRZH='<zrzh>'" (%20 is a
                        // space). Both paths then append the %22 that closes the where string.
                        if (StringUtils.isNotBlank(zrzh)) {
                            ompUrl.append("%20and%20ZRZH=%27" + zrzh + "%27").append("%22");
                        } else {
                            ompUrl.append("%22");
                        }
                        // Closes the showInfo flag and both JSON objects opened at the template
                        // step.
                        ompUrl.append(",%22showInfo%22:true}}");
                        logger.info("bdclx:{}, ompUrl:{}",bdclx,ompUrl);
                        // sendRedirect may throw IOException, which is caught and logged below.
                        response.sendRedirect(ompUrl.toString());

                    } else if (bdclx.equals("TD") || bdclx.equals("TDSL")) {
                        // TD and TDSL reuse the house template key bdcFw.tpl but take the land
                        // alias and filter on DJH. These types ignore zrzh.
                        String tdTpl = AppConfig.getProperty("bdcFw.tpl");
                        ompUrl.append(tdTpl).append("?action=location&params={%22type%22:%22layerLocation%22,%22params%22:{%22layerAlias%22:%22");
                        ompUrl.append(AppConfig.getProperty("bdcTd.layerAlias"));
                        if (StringUtils.isNotBlank(zdzhh)) {
                            ompUrl.append("%22,%22where%22:%22DJH=%27" + zdzhh + "%27").append("%22");
                        } else {
                            ompUrl.append("%22,%22where%22:%22DJH=%27%27").append("%22");
                        }
                        ompUrl.append(",%22showInfo%22:true}}");
                        logger.info("bdclx:{}, ompUrl:{}",bdclx,ompUrl);
                        response.sendRedirect(ompUrl.toString());
                    } else if (bdclx.equals("HY") || bdclx.equals("HYWJM") || bdclx.equals("HYFW")) {
                        // HY, HYWJM and HYFW also use bdcFw.tpl, with the bdcHy.layerAlias layer
                        // and a ZHDM filter.
                        String tdTpl = AppConfig.getProperty("bdcFw.tpl");
                        ompUrl.append(tdTpl).append("?action=location&params={%22type%22:%22layerLocation%22,%22params%22:{%22layerAlias%22:%22");
                        ompUrl.append(AppConfig.getProperty("bdcHy.layerAlias"));
                        if (StringUtils.isNotBlank(zdzhh)) {
                            ompUrl.append( "%22,%22where%22:%22ZHDM=%27" + zdzhh + "%27").append("%22");
                        }else {
                            ompUrl.append( "%22,%22where%22:%22ZHDM=%27%27").append("%22");
                        }
                        ompUrl.append(",%22showInfo%22:true}}");
                        logger.info("bdclx:{}, ompUrl:{}",bdclx,ompUrl);
                        response.sendRedirect(ompUrl.toString());
                    }
                }

            } catch (Exception e) {
                // Any failure is only logged, and the method still returns null.
                logger.error("BdcdyDwController.bdcdyDw",e);
            }
        }
        return  null;
    }

}
