-- dashboards: cases accepted by the counties' registration systems
CREATE TABLE DJ_AJXX (
  ID VARCHAR(50) PRIMARY KEY,
  QXDM VARCHAR(20),
  YWH VARCHAR(100),
  SLSJ TIMESTAMP
);
-- clients of the internet registration service (互联网+) and the queries made there on line
CREATE TABLE DJ_KHD (
  CLIENT_ID VARCHAR(50) PRIMARY KEY,
  MC VARCHAR(100)
);
CREATE TABLE DJ_XSCXRZ (
  ID VARCHAR(50) PRIMARY KEY,
  QXDM VARCHAR(20),
  CXSJ TIMESTAMP
);
