/* MD5 (RFC 1321) of a string's UTF-8 bytes, as 32 lower-case hex digits: md5("abc"). The login page
   sends the password this way, as the server's Md5PasswordEncoder expects. */
(function (global) {
    var S = [7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21];
    var K = [];
    for (var i = 0; i < 64; i++) {
        K[i] = Math.floor(Math.abs(Math.sin(i + 1)) * 4294967296) | 0;
    }
    function utf8Bytes(str) {
        var s = unescape(encodeURIComponent(str)), bytes = [];
        for (var i = 0; i < s.length; i++) {
            bytes.push(s.charCodeAt(i));
        }
        return bytes;
    }
    function rotl(x, c) {
        return (x << c) | (x >>> (32 - c));
    }
    global.md5 = function (str) {
        var bytes = utf8Bytes(str), bitLen = bytes.length * 8;
        bytes.push(0x80);
        while (bytes.length % 64 !== 56) {
            bytes.push(0);
        }
        for (var b = 0; b < 8; b++) {
            bytes.push(b < 4 ? (bitLen >>> (8 * b)) & 0xff : 0);
        }
        var h = [0x67452301, 0xefcdab89 | 0, 0x98badcfe | 0, 0x10325476];
        for (var off = 0; off < bytes.length; off += 64) {
            var M = [];
            for (var j = 0; j < 16; j++) {
                var p = off + j * 4;
                M[j] = bytes[p] | (bytes[p + 1] << 8) | (bytes[p + 2] << 16) | (bytes[p + 3] << 24);
            }
            var a = h[0], bb = h[1], c = h[2], d = h[3];
            for (var k = 0; k < 64; k++) {
                var f, g;
                if (k < 16) {
                    f = (bb & c) | (~bb & d); g = k;
                } else if (k < 32) {
                    f = (d & bb) | (~d & c); g = (5 * k + 1) % 16;
                } else if (k < 48) {
                    f = bb ^ c ^ d; g = (3 * k + 5) % 16;
                } else {
                    f = c ^ (bb | ~d); g = (7 * k) % 16;
                }
                var tmp = d;
                d = c;
                c = bb;
                bb = (bb + rotl((a + f + K[k] + M[g]) | 0, S[(k >> 4) * 4 + k % 4])) | 0;
                a = tmp;
            }
            h[0] = (h[0] + a) | 0; h[1] = (h[1] + bb) | 0; h[2] = (h[2] + c) | 0; h[3] = (h[3] + d) | 0;
        }
        var hex = '';
        for (var n = 0; n < 4; n++) {
            for (var m = 0; m < 4; m++) {
                hex += ('0' + ((h[n] >>> (8 * m)) & 0xff).toString(16)).slice(-2);
            }
        }
        return hex;
    };
})(this);
