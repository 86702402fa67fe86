create table etl_transformation (
  transId varchar2(50) primary key,
  transCode varchar2(100),
  transName varchar2(200),
  uploadTime timestamp,
  transState varchar2(2),
  excuteModel varchar2(2),
  transDescription varchar2(500),
  lastExcutetime timestamp,
  lastExcutestate varchar2(2),
  isshow varchar2(2),
  cron varchar2(100),
  transType varchar2(2)
);
create table etl_datasource (
  datasourceId varchar2(50) primary key,
  hostName varchar2(100),
  dbName varchar2(200),
  dbPort varchar2(10),
  userName varchar2(100),
  passWord varchar2(100),
  displayName varchar2(100)
);
create table etl_log (
  logId varchar2(50) primary key,
  transId varchar2(50),
  excuteTime timestamp,
  excuteState varchar2(2),
  excuteMsg varchar2(4000),
  excuteUser varchar2(100)
);
