-- The counties' registered rights that answer the exchange platform's (023) realtime and notary / industry-commerce
-- queries (ExchangeCountyController); QLLX: fdcq (a house's ownership) or ygdj (a pre-registration)
CREATE TABLE EXC_COUNTY (
  XZQDM VARCHAR(20) PRIMARY KEY,
  XZQMC VARCHAR(100)
);
CREATE TABLE EXC_QLXX (
  ID VARCHAR(50) PRIMARY KEY,
  XZQDM VARCHAR(20),
  BDCQZH VARCHAR(200),
  BDCDYH VARCHAR(50),
  QLR VARCHAR(200),
  ZJHM VARCHAR(50),
  ZL VARCHAR(500),
  QLLX VARCHAR(10),
  GHYT VARCHAR(10),
  QSZT VARCHAR(10)
);
