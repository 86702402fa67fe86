/*
 * Reads project, application and process-node data by proid through ZsjgTbMapper, and decides
 * whether the current node should produce a text reminder. getTextReminder combines
 * getJdLsInfoByProid with two settings: text.reminder.jdid lists node ids, and
 * text.reminder.content supplies the message.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsjgTbMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.service.ZsjgTbService;

import com.gtis.config.AppConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("zsjgTbService")
public class ZsjgTbServiceImpl implements ZsjgTbService{
    @Autowired
    private ZsjgTbMapper zsjgTbMapper;
    /**
     * 根据proid获取项目信息
     *
     * @param proid
     * @return
     */
    @Override
    public ZsXm getZsxmByProid(String proid) {
        return zsjgTbMapper.getZsxmByProid(proid);
    }

    @Override
    public Map<String, String> getJdLsInfoByProid(String proid) {
        return zsjgTbMapper.getJdLsInfoByProid(proid);
    }



    @Override
    public Map<String, String> getMaxJdsx() {
        return zsjgTbMapper.getMaxJdsx();
    }

    @Override
    public List<Map<String, String>> getZyByJdid(String jdid) {
        return zsjgTbMapper.getZyByJdid(jdid);
    }

    /**
     * 根据proid获取申请信息
     *
     * @param proid
     * @return
     */
    @Override
    public ZsSqxx getSqxxByProid(String proid) {
        return zsjgTbMapper.getSqxxByProid(proid);
    }

    /**
     * 获取当前节点的短信提醒内容
     *
     * @param proid
     * @return
     */
    @Override
    public Map<String, Object> getTextReminder(String proid) {
        // On success the map holds success=true and textReminder, which is either the configured
        // content or an empty string. Any exception leaves only success=false.
        Map<String, Object> resultMap = new HashMap<>(1);
        //需要发送短信通知的环节不存在时，返回空
        String textReminderContent = "";
        try {
            String dqjd ="";
            Map<String, String> jdlsInfo = this.getJdLsInfoByProid(proid);
            // Without a history row, dqjd stays empty. An empty dqjd matches only when the
            // configured list has an empty entry, as in "a,,b".
            if(jdlsInfo != null){
                dqjd = jdlsInfo.get("DQJD");
            }
            String textReminderJdid = AppConfig.getProperty("text.reminder.jdid");
            if(StringUtils.isNotBlank(textReminderJdid)){
                // For text.reminder.jdid "J1,J2" and DQJD "J2", the content is returned; for DQJD
                // "J3", textReminder stays empty. Matching is exact, so a space after a comma
                // stops that id from matching.
                List<String> configJdList = Arrays.asList(textReminderJdid.split(","));
                if(CollectionUtils.isNotEmpty(configJdList) && configJdList.contains(dqjd)){
                    textReminderContent = AppConfig.getProperty("text.reminder.content");
                }
            }
            resultMap.put("success", true);
            resultMap.put("textReminder", textReminderContent);

        } catch (Exception e) {
          resultMap.put("success", false);
        }

        return resultMap;
    }

}
