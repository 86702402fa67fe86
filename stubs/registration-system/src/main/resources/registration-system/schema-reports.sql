-- reports: accounts of the evaluation system (好差评) and the evaluations made in the regions' halls
CREATE TABLE PJ_ZH (
  USERNAME VARCHAR(50) PRIMARY KEY,
  PASSWORD VARCHAR(50)
);
CREATE TABLE PJ_PJXX (
  ID VARCHAR(50) PRIMARY KEY,
  XZQDM VARCHAR(20),
  YWBH VARCHAR(100),
  JDMC VARCHAR(100),
  MYD VARCHAR(50),
  PJSJ TIMESTAMP,
  BLRY VARCHAR(100),
  PJCS VARCHAR(10),
  GXSJ TIMESTAMP,
  WDBS VARCHAR(100),
  BMYYY VARCHAR(500),
  SQRXM VARCHAR(100),
  SQRLXFS VARCHAR(50)
);
-- calls that the sharing departments made to the registration interfaces (CGBZ 1 = answered), with the time taken (ms)
CREATE TABLE GX_DYRZ (
  ID VARCHAR(50) PRIMARY KEY,
  BMMC VARCHAR(100),
  JKMC VARCHAR(100),
  DYSJ TIMESTAMP,
  CGBZ VARCHAR(2),
  HS INT
);
