-- P4 dashboards: cases accepted by the counties' registration systems
CREATE TABLE DJ_AJXX (
  ID VARCHAR(50) PRIMARY KEY,
  QXDM VARCHAR(20),
  YWH VARCHAR(100),
  SLSJ TIMESTAMP
);
