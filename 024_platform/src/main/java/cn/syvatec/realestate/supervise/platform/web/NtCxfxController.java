/*
 * Exposes analysis endpoints that pass request parameters straight to NtcxfxService and return its
 * result as the response body. No checking or defaulting of the parameters happens here. Most of
 * them take a kssj/jssj time range; qyfx takes no parameters.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.NtcxfxService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/ntcxfx")
@Controller
public class NtCxfxController {

    @Autowired
    private NtcxfxService ntcxfxService;


    @ResponseBody
    @RequestMapping("/wlryfx")
    public Object getWlryfx(String kssj, String jssj){
       return ntcxfxService.getWlryfx(kssj, jssj);
    }

    @ResponseBody
    @RequestMapping("/nldfx")
    public Object getNldfx(String kssj, String jssj){
        return ntcxfxService.getNldfx(kssj, jssj);
    }

    @ResponseBody
    @RequestMapping("/qyfx")
    public Object getQyfx(){
        return ntcxfxService.getQyfx();
    }

    @ResponseBody
    @RequestMapping("/sjdfx")
    public Object getSjdfx(String tjnx, String kssj){
        // This one takes tjnx together with kssj instead of a jssj end bound.
        return ntcxfxService.getSjdfx(tjnx, kssj);
    }

    @ResponseBody
    @RequestMapping("/kfsfx")
    public Object getKfsfx(String kfsmc,String kssj){
        // The kfsmc name and kssj are passed on unchanged, including null or blank values.
        return ntcxfxService.getKfsfx(kfsmc,kssj);
    }

}
