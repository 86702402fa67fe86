-- dashboards: what the access server holds for the leader desktop's statistics
-- regions the access server serves (FDM blank: the top region)
CREATE TABLE JR_XZQ (
  QHDM VARCHAR(20) PRIMARY KEY,
  QHMC VARCHAR(100),
  QHJB VARCHAR(20),
  FDM VARCHAR(20)
);
-- messages accessed: county, registration (DBSJ) and access (JRSJ) time, reported to the ministry with success (SBZT 1) or not (0)
CREATE TABLE JR_BWRZ (
  ID VARCHAR(50) PRIMARY KEY,
  QHDM VARCHAR(20),
  DBSJ TIMESTAMP,
  JRSJ TIMESTAMP,
  SBZT VARCHAR(2)
);
-- access points of the counties: ZT 1 normal, 0 abnormal
CREATE TABLE JR_JRD (
  QHDM VARCHAR(20) PRIMARY KEY,
  JRDMC VARCHAR(100),
  ZT VARCHAR(2)
);
-- daily scores per county: registration log score (DBPF) and access quality score (ZLDF)
CREATE TABLE JR_DFQK (
  ID VARCHAR(50) PRIMARY KEY,
  QHDM VARCHAR(20),
  TJSJ DATE,
  DBPF DECIMAL(6, 2),
  ZLDF DECIMAL(6, 2)
);
-- calls of the sharing interfaces
CREATE TABLE GX_JKDY (
  ID VARCHAR(50) PRIMARY KEY,
  JKMC VARCHAR(100),
  DYSJ TIMESTAMP
);
