-- businesses the access server received, with their exception flag (SFLW 1: exception)
CREATE TABLE JR_YWLW (
  YWH VARCHAR2(100) PRIMARY KEY,
  QXDM VARCHAR2(20),
  SFLW VARCHAR2(2),
  LWSJ TIMESTAMP
);
