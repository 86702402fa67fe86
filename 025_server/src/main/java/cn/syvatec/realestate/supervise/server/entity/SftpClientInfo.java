/*
 * Plain holder for one SFTP endpoint: host, login, port and two directories. It carries no
 * annotations, so nothing here binds it to a table or to XML.
 */
package cn.syvatec.realestate.supervise.server.entity;

/**
 * 一个SFTP服务器的连接信息与报文目录
 */
public class SftpClientInfo {
    private String ip;
    private String userName;
    private String passWord;
    /**
     * A primitive int that reads 0 until set; nothing here supplies SFTP's usual port 22.
     */
    private int port;
    private String messagePath;
    private String reciveMessagePath;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getMessagePath() {
        return messagePath;
    }

    public void setMessagePath(String messagePath) {
        this.messagePath = messagePath;
    }

    public String getReciveMessagePath() {
        return reciveMessagePath;
    }

    public void setReciveMessagePath(String reciveMessagePath) {
        this.reciveMessagePath = reciveMessagePath;
    }
}
