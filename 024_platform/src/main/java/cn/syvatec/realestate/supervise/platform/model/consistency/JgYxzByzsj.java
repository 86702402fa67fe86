package cn.syvatec.realestate.supervise.platform.model.consistency;

public class JgYxzByzsj {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
