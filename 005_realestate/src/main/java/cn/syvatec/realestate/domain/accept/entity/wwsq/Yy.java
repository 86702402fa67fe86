/*
 * Holds the objection matter text (异议事项) for an objection registration (异议登记). It is one kind of
 * BdcWwQl and reuses the common fields inherited from QlxxCommon.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.CLASS,include = JsonTypeInfo.As.PROPERTY,property = "@Clazz",defaultImpl = Yy.class
)
public class Yy extends QlxxCommon implements BdcWwQl {
    //异议登记的异议事项内容
    @ApiModelProperty(value = "异议事项")
    private String yysx;

    public String getYysx() {
        return yysx;
    }

    public void setYysx(String yysx) {
        this.yysx = yysx;
    }
}
