-- certificates written to the chain: the unit, certificate, business, holder and the right's use and state
CREATE TABLE CHAIN_RECORD (
  ID VARCHAR(50) PRIMARY KEY,
  BDCDYH VARCHAR(50),
  BDCQZH VARCHAR(200),
  YWH VARCHAR(100),
  DJLX VARCHAR(50),
  QXDM VARCHAR(20),
  GHYT VARCHAR(20),
  QSZT VARCHAR(10),
  QLRMC VARCHAR(100),
  QLRZJH VARCHAR(50),
  ZL VARCHAR(200)
);
