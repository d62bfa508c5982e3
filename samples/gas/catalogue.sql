-- Sample catalogue of the gas program: the schema, then a few flows and items.
DROP ALL OBJECTS;
RUNSCRIPT FROM 'src/main/resources/valid8-schema.sql';

INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION) VALUES (1, 1.0, 100, 'Sample catalogue');

-- Data items, one or more of each gas domain. The flow counter is the file type in each header.
INSERT INTO DATAITEM (ITEMCOUNTER, ITEMNAME, ITEMDESCRIPTION, ITEMDOMAINNAME, ITEMLOGICALTYPE, ITEMLOGICALLEN, ITEMDECIMALLENGTH, ITEMSIGNED, ITEMOWNER, ITEMUNITS, ITEMVALIDSET, ITEMVALIDATION, VERSIONCREATED) VALUES
('G0001', 'Meter Point Reference', 'Identifies a supply point. The last two digits are a check digit.', 'Identifier', 'NUM', 10, 0, 0, 'Xoserve', NULL, NULL, 'Modulus 11 check digit', 1.0),
('G0002', 'Read Date', 'Date the meter was read.', 'Date', 'DATE', 8, NULL, NULL, 'Xoserve', NULL, NULL, 'CCYYMMDD', 1.0),
('G0003', 'Read Time', 'Time the meter was read.', 'Time', 'TIME', 6, NULL, NULL, 'Xoserve', NULL, NULL, 'HHMMSS', 1.0),
('G0004', 'Meter Reading', 'Index read from the meter.', 'Integer', 'NUM', 10, 0, 0, 'Xoserve', 'Units', NULL, NULL, 1.0),
('G0005', 'Calorific Value', 'Calorific value of the gas.', 'Real', 'NUM', 5, 2, 0, 'Xoserve', 'MJ/m3', NULL, NULL, 1.0),
('G0006', 'Meter Serial Number', 'Serial number of the meter.', 'String', 'CHAR', 14, NULL, NULL, 'Xoserve', NULL, NULL, NULL, 1.0),
('G0007', 'Read Type Code', 'How the reading was taken.', 'Code', 'CHAR', 2, NULL, NULL, 'Xoserve', NULL, '01, 02', NULL, 1.0),
('G0008', 'Remarks', 'Free text about the read.', 'Text', 'CHAR', 40, NULL, NULL, 'Xoserve', NULL, NULL, NULL, 1.0),
('G0009', 'Register Id', 'Identifies a register of the meter.', 'String', 'CHAR', 2, NULL, NULL, 'RGMA', NULL, NULL, NULL, 1.0);

INSERT INTO VALIDSETVALUE (VALIDSETVALUE, ITEMCOUNTER, VALIDSETDESCRIPTION, VALIDSETORDER) VALUES
('01', 'G0007', 'Actual read', 1),
('02', 'G0007', 'Estimated read', 2);
INSERT INTO VALIDSET (ITEMCOUNTER, CHECKDIGIT, VALIDCHARS, VALIDRANGE) VALUES ('G0001', 'MPRN', NULL, NULL);

-- Body groups; header and footer groups are built in by the program for each family.
INSERT INTO DATAGROUP (GROUPCOUNTER, GROUPPOOLCODE, GROUPDESCRIPTION) VALUES
(1, '110', 'Nexus meter read'),
(2, 'K10', 'IX meter details'),
(3, 'C01', 'Proteus read type'),
(4, 'MTR', 'RGMA meter'),
(5, 'REG', 'RGMA register'),
(6, 'T10', 'TAS meter read'),
(7, 'RDG', 'Biscuit reading'),
(8, 'K20', 'IX forced reading');
INSERT INTO DATAGROUPITEM (GROUPCOUNTER, GROUPLINENO, ITEMCOUNTER, ITEMOPTIONALITY, ITEMDETAILS) VALUES
(1, 1, 'G0001', 'M', NULL), (1, 2, 'G0002', 'M', NULL), (1, 3, 'G0004', 'M', NULL),
(2, 1, 'G0001', 'M', NULL), (2, 2, 'G0006', 'M', NULL), (2, 3, 'G0005', 'O', NULL),
(3, 1, 'G0001', 'M', NULL), (3, 2, 'G0007', 'M', NULL), (3, 3, 'G0008', 'O', NULL),
(4, 1, 'G0001', 'M', NULL), (4, 2, 'G0006', 'M', NULL),
(5, 1, 'G0009', 'M', NULL), (5, 2, 'G0004', 'M', NULL),
(6, 1, 'G0001', 'M', NULL), (6, 2, 'G0002', 'M', NULL), (6, 3, 'G0003', 'M', NULL),
(7, 1, 'G0001', 'M', NULL), (7, 2, 'G0004', 'M', NULL),
(8, 1, 'G0001', 'M', NULL), (8, 2, 'G0004', 'M', NULL);

-- One flow per file family; FLOWOWNER names the family for the Flows tab.
INSERT INTO DATAFLOW (FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWNAME, FLOWDESCRIPTION, FLOWOWNER, FLOWDELETED, FLOWVERSIONDESCRIPTION, VERSIONCREATED) VALUES
('NRD', '001', 'Nexus Meter Reads', 'Meter reads sent to the transporter.', 'Nexus', FALSE, 'O', 1.0),
('MRI', '001', 'IX Meter Details', 'Meter details and calorific values.', 'TransCo', FALSE, 'O', 1.0),
('MRC', '001', 'IX Meter Readings', 'Readings without group codes; each line is put in group K20.', 'TransCo', FALSE, 'O', 1.0),
('REG', '001', 'Proteus Read Types', 'Read type per supply point.', 'MRS', FALSE, 'O', 1.0),
('ONUPD', '001', 'RGMA Meter Update', 'Meters and their registers.', 'RGMA', FALSE, 'O', 1.0),
('MT', '001', 'TAS Meter Reads', 'Dated and timed meter reads.', 'Connect', FALSE, 'O', 1.0),
('BRD', '002', 'Biscuit Readings', 'Readings exchanged as Biscuit files.', 'Biscuit', FALSE, 'O', 1.0);
INSERT INTO DATAFLOWGROUP (FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWLINENO, GROUPCOUNTER, GROUPPARENTLINENO, GROUPRANGE, GROUPCONDITION) VALUES
('NRD', '001', 1, 1, NULL, '1-*', NULL),
('MRI', '001', 1, 2, NULL, '1-*', NULL),
('MRC', '001', 1, 8, NULL, '1-*', NULL),
('REG', '001', 1, 3, NULL, '1-*', NULL),
('ONUPD', '001', 1, 4, NULL, '1-*', NULL),
('ONUPD', '001', 2, 5, 1, '1-*', NULL),
('MT', '001', 1, 6, NULL, '1-*', NULL),
('BRD', '002', 1, 7, NULL, '1-*', NULL);
INSERT INTO FLOWGROUP (FLOWCOUNTER, FLOWVERSIONNUMBER, GROUPPOOLCODE) VALUES ('MRC', '001', 'K20');

INSERT INTO FLOWREQUIREMENT (FLOWREQCOUNTER, FLOWCOUNTER, FLOWVERSIONNUMBER, FLOWREQEXTENTNAMEFROM, FLOWREQEXTENTNAMETO, VERSIONCREATED) VALUES
(1, 'NRD', '001', 'Shipper', 'Transporter', 1.0),
(2, 'ONUPD', '001', 'Supplier', 'Meter Asset Manager', 1.0),
(3, 'ONUPD', '001', 'Supplier', 'Meter Reader', 1.0);
INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION, FLOWCOUNTER, ITEMCOUNTER) VALUES
(2, 1.1, 101, 'RGMA meter update added', 'ONUPD', NULL),
(3, 1.1, 102, 'Meter point reference added', NULL, 'G0001');
