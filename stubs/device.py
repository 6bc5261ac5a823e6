#!/usr/bin/env python3
# Stand-in for the managed devices (print servers), on this machine's loopback network only.
# Each NAME=HWADDR argument is one device. Device i answers the IP discovery query that comes
# to 127.0.0.1 port 3989 with its name, from address 127.0.0.(i+2), and sends BOOTP requests
# (RFC 951) for its hardware address to 127.0.0.1 port 67 until it is answered on port 68,
# then prints the IP address it was given. Stop it with Ctrl-C.
import socket, struct, sys, threading, time

devices = [arg.split("=") for arg in sys.argv[1:]]
if not devices or any(len(d) != 2 for d in devices):
    sys.exit("usage: device.py NAME=HWADDR [NAME=HWADDR ...]")

# bound before "devices ready" is printed, so no query comes before the devices listen
query = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
query.bind(("127.0.0.1", 3989))
senders = []
for i in range(len(devices)):
    s = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    s.bind(("127.0.0.%d" % (i + 2), 0))
    senders.append(s)

def discovery():
    while True:
        peer = query.recvfrom(1500)[1]
        for (name, hw), s in zip(devices, senders):
            s.sendto(name.encode(), peer)

threading.Thread(target=discovery, daemon=True).start()
bootp = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
bootp.bind(("127.0.0.1", 68))
bootp.settimeout(2)
waiting = {bytes.fromhex(hw.replace("-", "").replace(":", "")): name for name, hw in devices}
print("devices ready", flush=True)
while True:
    if not waiting:
        time.sleep(2)
        continue
    for hw in waiting:
        # op, htype, hlen, hops, xid, then ciaddr..giaddr, chaddr, sname, file, vend: 300 bytes
        bootp.sendto(struct.pack("!BBBBI", 1, 1, 6, 0, 1) + bytes(20) + hw + bytes(266), ("127.0.0.1", 67))
    try:
        reply = bootp.recv(1500)
    except socket.timeout:
        continue
    if reply[0] == 2 and reply[28:34] in waiting:
        print("%s was given %s" % (waiting.pop(reply[28:34]), socket.inet_ntoa(reply[16:20])), flush=True)
