-- node statistics: the Nantong registration system's interface users (DJ_JKYH, its token), the calls other
-- departments made to its interfaces (DJ_BMJKDY: department code BMMC, interface JKMC, time DYSJ), its cases with
-- their flow (DJ_YWLC: LCMC, on line SFXS 1, SLSJ); Zhaotong's registration system: its users (DJ_ZTYH, USERID or
-- USER / PASSWORD) and the material files of its cases (DJ_CLWJ: case SLBH, file WJWYBS under FJWYBS, its address FJDZ)
CREATE TABLE DJ_JKYH (
  CLIENT_ID VARCHAR(50) PRIMARY KEY,
  MC VARCHAR(100)
);
CREATE TABLE DJ_BMJKDY (
  ID VARCHAR(50) PRIMARY KEY,
  BMMC VARCHAR(50),
  JKMC VARCHAR(100),
  DYSJ TIMESTAMP
);
CREATE TABLE DJ_YWLC (
  ID VARCHAR(50) PRIMARY KEY,
  LCMC VARCHAR(100),
  SFXS VARCHAR(2),
  SLSJ TIMESTAMP
);
CREATE TABLE DJ_ZTYH (
  ID VARCHAR(50) PRIMARY KEY,
  USERID VARCHAR(50),
  USERNAME VARCHAR(50),
  PASSWORD VARCHAR(50)
);
CREATE TABLE DJ_CLWJ (
  WJWYBS VARCHAR(50) PRIMARY KEY,
  FJWYBS VARCHAR(50),
  SLBH VARCHAR(100),
  WJMC VARCHAR(200),
  WJLX VARCHAR(10),
  QHDM VARCHAR(20),
  FJDZ VARCHAR(500)
);
