/*
 * Assigns each row a level string from its numeric MYD value, writing the level into the caller's
 * own rows and returning that same list.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.service.PjxtmydService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class PjxtmydServiceImpl implements PjxtmydService {

    @Override
    public List<Map<String, String>> getnewmyd(List<Map<String, String>> areaList) {
        List<Map<String, String>> newareaList = areaList;
        for(int i = 0;i<newareaList.size();i++){
            Object objectmyd = newareaList.get(i).get("MYD");
            Double mydleve = Double.valueOf(objectmyd.toString());
            // Bands: 90 to 100 gives "1", 60 up to but not including 90 gives "2", and below 60
            // gives "3". A value above 100, such as 101, gets no level, and a null MYD throws
            // NullPointerException.
            if(mydleve>=90 && mydleve<=100){
                newareaList.get(i).put("level","1");
            }
            if(mydleve>=60 && mydleve<90){
                newareaList.get(i).put("level","2");
            }
            if(mydleve<60){
                newareaList.get(i).put("level","3");
            }
        }
        return newareaList;
    }
}
