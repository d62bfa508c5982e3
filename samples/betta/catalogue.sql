-- Sample catalogue of the betta program: the schema, then a few flows and items.
DROP ALL OBJECTS;
RUNSCRIPT FROM 'src/main/resources/valid8-schema.sql';

INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION) VALUES (1, 1.0, 100, 'Sample catalogue');
INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION, FLOWCOUNTER) VALUES (2, 1.0, 101, 'Settlement flow added', 'B0001');
INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION, ITEMCOUNTER) VALUES (3, 1.1, 102, 'Amount widened to 6,2', 'B0003');

-- B0001: a site group (once) with repeating reading groups under it. B0002: deleted. X0NNN: the response flow.
-- Line numbers are stored divided by 100 (1 is read as 100); the root group has no parent.
INSERT INTO DATAFLOW (FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWNAME, FLOWDESCRIPTION, FLOWOWNER, FLOWDELETED, FLOWVERSIONDESCRIPTION, VERSIONCREATED) VALUES
 ('B0001', '001', 'Settlement Readings', 'Readings of one site for settlement', 'ELEXON', FALSE, 'O', 1.0),
 ('B0002', '001', 'Withdrawn Notice', 'No longer sent', 'ELEXON', TRUE, 'O', 1.0),
 ('X0NNN', '001', 'Response', 'Response to any flow', 'ELEXON', FALSE, 'O', 1.0);
INSERT INTO DATAFLOWGROUP (FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWLINENO, GROUPCOUNTER, GROUPPARENTLINENO, GROUPRANGE) VALUES
 ('B0001', '001', 1, 101, NULL, '1'),
 ('B0001', '001', 2, 102, 1, '1-*'),
 ('B0002', '001', 1, 101, NULL, '1'),
 ('X0NNN', '001', 1, 103, NULL, '1');
INSERT INTO DATAGROUP (GROUPCOUNTER, GROUPPOOLCODE, GROUPDESCRIPTION) VALUES
 (101, 'SIT', 'Site'), (102, 'RDG', 'Reading'), (103, 'RSP', 'Response');
INSERT INTO DATAGROUPITEM (GROUPCOUNTER, GROUPLINENO, ITEMCOUNTER, ITEMOPTIONALITY) VALUES
 (101, 1, 'B0001', 'M'), (101, 2, 'B0002', 'M'), (101, 3, 'B0004', 'M'),
 (102, 1, 'B0003', 'M'), (102, 2, 'B0005', 'M'), (102, 3, 'B0006', 'O'), (102, 4, 'B0007', 'M'), (102, 5, 'B0008', 'O'),
 (103, 1, 'B0009', 'M'), (103, 2, 'B0010', 'O');

INSERT INTO DATAITEM (ITEMCOUNTER, ITEMNAME, ITEMDESCRIPTION, ITEMOWNER, ITEMDOMAINNAME, ITEMLOGICALTYPE, ITEMLOGICALLEN, ITEMDECIMALLENGTH, ITEMSIGNED, ITEMUNITS, ITEMVALIDSET) VALUES
 ('B0001', 'Site Name', 'Name of the site', 'ELEXON', 'Text', 'CHAR', 20, NULL, NULL, NULL, NULL),
 ('B0002', 'Site Type', 'Kind of site', 'ELEXON', 'Code', 'CHAR', 2, NULL, NULL, NULL, 'A1, B2'),
 ('B0003', 'Settlement Amount', 'Amount due, unsigned, 6 digits of which 2 decimals', 'ELEXON', 'Monetary', 'NUM', 6, 2, 0, 'GBP', NULL),
 ('B0004', 'Settlement Date', 'Day settled', 'ELEXON', 'Date', 'DATE', 8, NULL, NULL, NULL, NULL),
 ('B0005', 'Meter Reading', 'Whole units read', 'ELEXON', 'Integer', 'NUM', 5, 0, 0, 'kWh', NULL),
 ('B0006', 'Adjustment', 'Signed adjustment, 5 digits of which 2 decimals', 'ELEXON', 'Real', 'NUM', 5, 2, 1, 'MWh', NULL),
 ('B0007', 'Estimated', 'T if the reading is estimated', 'ELEXON', 'Indicator', 'BOOLEAN', 1, NULL, NULL, NULL, 'T, F'),
 ('B0008', 'Reading Time', 'When the meter was read', 'ELEXON', 'NGCDateTime', 'DATETIME', 16, NULL, NULL, NULL, NULL),
 ('B0009', 'Response Code', 'Outcome of the original flow', 'ELEXON', 'Code', 'CHAR', 3, NULL, NULL, NULL, 'ACC, REJ'),
 ('B0010', 'Response Text', 'Free text of the response', 'ELEXON', 'Text', 'CHAR', 40, NULL, NULL, NULL, NULL);
INSERT INTO VALIDSETVALUE (ITEMCOUNTER, VALIDSETVALUE, VALIDSETDESCRIPTION, VALIDSETORDER) VALUES
 ('B0002', 'A1', 'Generator', 1), ('B0002', 'B2', 'Supplier', 2),
 ('B0009', 'ACC', 'Accepted', 1), ('B0009', 'REJ', 'Rejected', 2);

INSERT INTO FLOWREQUIREMENT (FLOWREQCOUNTER, FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWREQEXTENTNAMEFROM, FLOWREQEXTENTNAMETO, VERSIONCREATED) VALUES
 (1, 'B0001', '001', 'BSC Party', 'System Operator', 1.0);
