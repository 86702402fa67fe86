/*
 * Lombok @Data holder for the wlxx part: recipient name, phone, address, province, city, county
 * and wldh.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4BjjdByYwslbhWlxxResultBO {
    private String sjrxm;//收件人姓名
    private String sjrsjh;//收件人手机号
    private String sjdz;//收件地址
    private String wldh;
    private String sjrszshi;//收件人所在市
    private String sjrszsheng;//收件人所在省
    private String sjrszx;//收件人所在县
}
