<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>加密</title></head>
<body><h3>加密</h3></body></html>
