-- business-bureau database: the certificates pushed to it
create table ybk_zrzyt_zzmlydzzm (
    ID varchar2(50), SZSMC varchar2(100), DWDM varchar2(20), BDCDYH varchar2(50), SYQX varchar2(200), GYQK varchar2(100),
    ZL varchar2(500), QLR varchar2(500), QLQTZK varchar2(1000), QLXZ varchar2(100), QLLX varchar2(100), YT varchar2(100),
    FJ varchar2(1000), MJ varchar2(50), CD_TIME date, CD_OPERATION varchar2(10));
